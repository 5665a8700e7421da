/*
 * Collects file-system helpers: resolving app-private and public directories, deleting file trees,
 * turning files into shareable URIs, writing bitmaps as JPEG, asking the media scanner to index a
 * file, and rendering every page of a PDF into bitmaps. saveBitmap relies on ensureFile to create
 * parent folders and replace any old file before writing. pdfToBitmaps returns null on older
 * systems, on empty documents and on any error.
 */
package com.welrerio.data.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.support.v4.content.FileProvider;

import com.welrerio.data.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File and path helpers; app-relative directories are resolved through BaseApplication's instance.
 */
public class FileUtil {

    /**
     * 获取app私有对应type目录
     * @param type  {@link Environment#DIRECTORY_MUSIC}
     */
    public static String getAppFilesDir(String type){

        // The type string picks a subfolder of the app's external files area, which is created
        // when missing so callers receive an existing folder.
        File dir = BaseApplication.getInstance().getExternalFilesDir(type);
        if (!dir.exists()){
            dir.mkdirs();
        }

        return dir.getAbsolutePath();

    }

    public static String getPublicImageDir(){
        // This resolves a folder in public external storage but, unlike getAppFilesDir, does not
        // create it.
        File dir = Environment.getExternalStoragePublicDirectory("xxh_image");
        return dir.getAbsolutePath();
    }

    public static String getPublicImagePath(String filename){
        return getPublicImageDir() + File.separator +filename;
    }

    /**
     * 递归删除文件或者文件夹
     */
    public static void deleteRecursively(File file){

        // Directories are emptied depth-first before being deleted, because a non-empty directory
        // cannot be removed; a plain file or a missing path reaches the single delete in the else
        // branch.
        if (file.exists()&&file.isDirectory()){

            File[] files = file.listFiles();
            for (File f : files){
                if (f.isFile()){
                    f.delete();
                }else if (f.isDirectory()){
                    deleteRecursively(f);
                }
            }
            file.delete();
        }else {
            file.delete();
        }
    }

    public static void deletePath(String paths){

        final File file = new File(paths);

        deleteRecursively(file);

    }

    public static Uri getFileUri(File file){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return FileProvider.getUriForFile(BaseApplication.getInstance(), BaseApplication.getInstance().getPackageName()+".fileprovider",file);

        }else {
            return Uri.fromFile(file);
        }
    }


    public static boolean saveBitmap(Bitmap bitmap, String path){

        boolean res = false;

        try {

            // ensureFile creates the parent folders and replaces any existing file, so the write
            // starts from an empty file.
            File file = ensureFile(path);

            FileOutputStream out = new FileOutputStream(file);
            // JPEG at quality 90; any exception, including one thrown before the stream opens,
            // leaves res false.
            bitmap.compress(Bitmap.CompressFormat.JPEG,90,out);

            out.flush();
            out.close();

            res = true;
        } catch (Exception e) {

            e.printStackTrace();

        }

        return res;
    }

    public static void scanMediaFile(String path, String mimeType){
        String[] pathes = {path};
        String[] type = {mimeType};
        // With a null callback the caller is not told when indexing finishes.
        MediaScannerConnection.scanFile(BaseApplication.getInstance(), pathes, type, null);
    }


    public static File ensureFile(String path) throws IOException {
        File ensureFile = new File(path);

        // A path naming an existing directory is left as it is; anything else is treated as a file
        // whose parents are created, whose old copy is deleted and which is recreated empty.
        if (ensureFile.isDirectory()){

            if (!ensureFile.exists()){
                ensureFile.mkdirs();
            }

        }else {

            if (!ensureFile.getParentFile().exists()){
                ensureFile.getParentFile().mkdirs();
            }

            if (ensureFile.exists()){
                ensureFile.delete();
            }

            ensureFile.createNewFile();


        }

        return ensureFile;
    }

    public static Bitmap[] pdfToBitmaps(String pdfPath){

        // PdfRenderer exists only from Lollipop on, so older systems get null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            return null;
        }

        PdfRenderer pdfRenderer = null;
        PdfRenderer.Page pdfPage = null;

        try {

            //通过文件获取ParcelFileDescriptor 获取pdf文档
            ParcelFileDescriptor fileDescriptor=ParcelFileDescriptor.open(new File(pdfPath),
                    ParcelFileDescriptor.MODE_READ_ONLY);
            //创建PdfRenderer
             pdfRenderer=new PdfRenderer(fileDescriptor);

            int pageCount=pdfRenderer.getPageCount();


            // An empty document also gives null rather than an empty array, so callers must handle
            // null.
            if (pageCount == 0){
                return null;
            }
            Bitmap[] bitmaps = new Bitmap[pageCount];

            // Each page is opened, rendered and closed before the next one, because the renderer
            // allows only one open page at a time.
            for (int i=0;i<pageCount;i++){
                //打开指定页
                pdfPage =pdfRenderer.openPage(i);
                int width = pdfPage.getWidth();
                int height = pdfPage.getHeight();

                //创建Bitmap 保存渲染后的Page
                Bitmap mBitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
                //创建画布
                Canvas mCanvas=new Canvas(mBitmap);
                //设置背景颜色
                mCanvas.drawColor(Color.WHITE);
                //将bitmap画布上
                mCanvas.drawBitmap(mBitmap,0,0,null);
                //渲染pdf页面
                pdfPage.render(mBitmap,new Rect(0,0,width,height), null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                bitmaps[i] = mBitmap;

                //关闭对应资源
                pdfPage.close();
                // Resetting to null stops the finally block from closing a page that is already
                // closed.
                pdfPage = null;
            }


            return bitmaps;


        } catch (Exception e) {
            e.printStackTrace();

        }finally {

            if (pdfPage!=null){
                pdfPage.close();
            }//只能先关闭 页面 才能 关闭pdfRender

            if (pdfRenderer!=null) {
                pdfRenderer.close();
            }

        }

        return null;

    }

}
