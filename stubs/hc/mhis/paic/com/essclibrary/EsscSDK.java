// Stand-in for the PingAn electronic social-security-card SDK (hc.mhis.paic.com.essclibrary, not served by any
// registry). The real SDK runs the card service's own web pages (identity check, signing) and reports by a JSON
// string; this plain stand-in (an identity service) opens no pages: startSdk reports, on the main thread, the
// parameters the entry address carries, as the JSON result of the session.
package hc.mhis.paic.com.essclibrary;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.DownloadListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import essclib.pingan.ai.request.biap.Biap;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class EsscSDK {
    private static final EsscSDK INSTANCE = new EsscSDK();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EsscSDK() {
    }

    /** baseUrl: the card service's address; its entry page is Biap's main address. */
    public static void init(Application application, String baseUrl) {
        Biap.getInstance().setMainUrl(baseUrl);
    }

    public static EsscSDK getInstance() {
        return INSTANCE;
    }

    /** Colour of the SDK pages' title bar; the stand-in shows no pages. */
    public void setTitleColor(String color, boolean lightStatusBar) {
    }

    /** Colour of the SDK pages' title text; the stand-in shows no pages. */
    public void setTextColor(String color) {
    }

    /** Colour of the SDK pages' back icon; the stand-in shows no pages. */
    public void setBackIconColor(String color) {
    }

    /** Told of the files the SDK pages download; the stand-in's session downloads none. */
    public void setWebViewDownLoadListener(DownloadListener listener) {
    }

    /** Starts a session at url; its result (the url's query parameters as a JSON object) goes to callBack. */
    public void startSdk(Context context, String url, final ESSCCallBack callBack) {
        final String result = queryToJson(url);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onESSCResult(result);
            }
        });
    }

    /** Ends the session: a result not yet delivered is dropped. */
    public void closeSDK() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    private static String queryToJson(String url) {
        JSONObject json = new JSONObject();
        int start = url == null ? -1 : url.indexOf('?');
        if (start < 0) {
            return json.toString();
        }
        try {
            for (String pair : url.substring(start + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    json.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
            return json.toString();
        }
        return json.toString();
    }
}
