/*
 * Clears the input method manager's references to views whose context is the given one, so that
 * context is no longer reachable through the system input service. It reads three private fields
 * by reflection and nulls those holding a view of that context, stopping at the first view that
 * belongs to another context.
 */
package com.welrerio.data.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class AppManager {


    /**
     * 修复 InputMethodManager导致的内存泄漏
     */

    public static void fixInputMethodLeak(Context context) {
        if (context == null){
            return;
        }
        InputMethodManager inputMethodManager= (InputMethodManager)(context.getSystemService(Context.INPUT_METHOD_SERVICE));

        if (inputMethodManager == null){
            return;
        }

        // These names are looked up on the manager's runtime class; a name missing there throws,
        // and the error is only logged before the loop moves to the next name.
        String[] viewNames=new String[]{"mCurRootView","mServedView","mNextServedView"};

        for (String viewName:viewNames){
            try {
               Field f= inputMethodManager.getClass().getDeclaredField(viewName);
               if (!f.isAccessible()){
                   f.setAccessible(true);
               }
                Object obj = f.get(inputMethodManager);
               if (obj!=null&&obj instanceof View){
                   View view = (View) obj;
                   // The identity comparison means only a view created with exactly this context
                   // is cleared; a view from any other context ends the loop, and the remaining
                   // fields are left unchecked.
                   if (view.getContext()==context){
                       f.set(inputMethodManager,null);
                   }else {
                       break;
                   }
               }

            }catch (Throwable t){
                t.printStackTrace();
            }



        }

    }

}
