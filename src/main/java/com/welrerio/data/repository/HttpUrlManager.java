/*
 * Resolves backend URLs for the current environment by joining an environment prefix with a suffix
 * into a field name, such as release_base_url, and reading that static constant by reflection. A
 * system property can override a value, and constant values are cached. One instance is built when
 * the class loads: it picks the environment, then builds an okhttp HttpUrl from the base URL.
 * changeEnvironmental cycles release, debug, debug_release and back to release, persists the
 * choice under the key "env", and rewrites host and port inside that same HttpUrl object. Holders
 * of the object therefore see the new server without fetching it again.
 */
package com.welrerio.data.repository;

import com.welrerio.data.util.PreferenceHelper;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.ToastHelper;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * 获取后台各个地址的URL,命名规范 environment + function +_url
 * 例如,环境为debug_release,方法为 c,则属性名为 debug_release_c_url
 *
 */
public class HttpUrlManager implements Serializable {

    //------------------------------------------------生产参数
    private final static String 
    release_base_url     = "https://base.example:10443",
    release_final_url    = "https://gateway.example:10443/api",
    release_protocol_url = "https://portal.example:10443",
	release_my_work_url  = "https://portal.example:10443/jobs/myjobs",
    release_complaint_url= "https://portal.example:10443/system/supervise"
	;

    //------------------------------------------------测试参数
    private final static String
    debug_base_url     	    = "http://devbase.example",
    debug_final_url         = "http://192.168.99.121:6090/api",
    debug_protocol_url      = "http://portal-test.example",
	debug_my_work_url		= "http://192.168.99.193:6080/jobs/myjobs",
    debug_complaint_url     = "http://portal-test.example/system/supervise"
			;

    //------------------------------------------------生产，调试
    private final static String
            debug_release_base_url      = "http://base-test.example",
	        debug_release_final_url     = "https://gateway-test.example:10443/api",
            debug_release_protocol_url  = "http://portal-test.example",
        	debug_release_my_work_url	= "http://portal-test.example/jobs/myjobs",
            debug_release_complaint_url = "http://portal-test.example/system/supervise"
			;


    /**
     * Environment prefix, one of release, debug or debug_release, used to build field names in
     * reflexGetPath.
     */
    private String lastEnv;

    public String USER_PROTOCOL() {
        return getProtocolUrl() + "/serviceAgreement";
    }

    public String PRIVATE_PROTOCOL() {
        return getProtocolUrl() + "/privacyPolicy";
    }

    public String SERVICE_PROTOCOL() {
        return getProtocolUrl() + "/informationAuthorize";
    }


    public String PERSON_PROTOCOL() {
        return getProtocolUrl() + "/pact";
    }



    public String getMyWorkUrl() {
        return reflexGetPath(lastEnv, "_my_work_url");
    }


    public String getComplaintUrl() {
        return reflexGetPath(lastEnv, "_complaint_url");
    }

    /**
     * Getters resolve on every call from lastEnv, so they follow an environment switch at once,
     * unlike httpUrl, which is built once and then patched.
     */
    public String getBaseUrl() {
        return reflexGetPath(lastEnv, "_base_url");
    }

    public String getFinalUrl() {
        return reflexGetPath(lastEnv, "_final_url");
    }


    public String getProtocolUrl() {
        return reflexGetPath(lastEnv, "_protocol_url");
    }


    /**
     * Compares two equal literals and so returns true; the constructor and changeEnvironmental
     * then take their release branches.
     */
    public boolean apkIsRelease() {
        // 构建环境固定为 release
        return "release".equals("release");
    }


    /**
     * Cache keyed by full field name such as debug_base_url, so each environment has its own
     * entries; nothing ever removes an entry.
     */
    private Map<String, String> urlMap = new HashMap<>();
    /**
     * Built once in the constructor; changeEnvironmental mutates this object rather than replacing
     * it.
     */
    private HttpUrl httpUrl;

    /**
     * lastEnv must be set before getBaseHttpUrl, because the base URL lookup reads it.
     */
    private HttpUrlManager() {
        if (apkIsRelease()) {
            lastEnv = "release";
        } else {
            // Falls back to the persisted "env" value, or release if none is stored.
            lastEnv = PreferenceHelper.getKvStore().getString("env", "release");
        }
        httpUrl = getBaseHttpUrl();
    }

    /**
     * Eagerly created when the class loads, so the constructor runs on first use of
     * HttpUrlManager.
     */
    private static HttpUrlManager manager = new HttpUrlManager();

    public static HttpUrlManager getManager() {
        return manager;
    }

    public HttpUrl getHttpUrl() {
        return httpUrl;
    }

    /**
     * Lookup order is cache, then system property, then declared field. The property name holds no
     * environment, e.g. welrerio_base_url, so it overrides every environment. Property values are
     * not cached, so they are read on each call. A name with no matching field prints the
     * exception and returns whatever the property lookup gave, null or empty.
     */
    private String reflexGetPath(final String ev, final String funcName) {
        String httpName = ev + funcName;
        String url;
        url = urlMap.get(httpName);
        if (StringUtils.isEmpty(url)) {
            // 设置（系统属性 welrerio_base_url 等）指向其他服务器时优先使用
            url = System.getProperty("welrerio" + funcName);
        }
        if (StringUtils.isEmpty(url)) {
            try {
                // The constants are private static, so field.get ignores the receiver passed to
                // it.
                Field field = getClass().getDeclaredField(httpName);
                field.setAccessible(true);
                url = (String) field.get(this);
                urlMap.put(httpName, url);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return url;
    }


    /**
     * 切换环境,开发中使用
     * @return string
     */
    public String changeEnvironmental() {
        String result = "";
        if (apkIsRelease()) {
            result = "生产包不支持切换";
        } else {
            // Cycle order: release goes to debug, debug goes to debug_release, and any other value
            // returns to release with a toast asking for a restart.
            if ("release".equals(lastEnv)) {//生产切换到调试
                setEv("debug");
            } else if ("debug".equals(lastEnv)) {//由调试切换到 debug_release
                setEv("debug_release");
            } else {
                ToastHelper.showToast("切换到release需要重启软件。");
                setEv("release");
            }
            result = lastEnv;
            //重置httpUrl
            HttpUrl baseHttpUrl = getBaseHttpUrl();
            String host = baseHttpUrl.host();
            int port = baseHttpUrl.port();
            try {
                // Writes okhttp's private host and port fields. If they are absent, the result
                // becomes "change error", but lastEnv has already been switched and persisted.
                Field hosts = httpUrl.getClass().getDeclaredField("host");
                hosts.setAccessible(true);
                hosts.set(httpUrl, host);
                Field ports = httpUrl.getClass().getDeclaredField("port");
                ports.setAccessible(true);
                ports.set(httpUrl, port);
            } catch (Exception e) {
                result = "change error";
                e.printStackTrace();
            }
        }

        return result;//成功的时候返回当前环境
    }

    /**
     * 返回当前环境
     * @return string
     */
    public String getEv() {
        return lastEnv;
    }

    /**
     * Persists the name but neither validates it nor rebuilds httpUrl; an unknown name makes URL
     * lookups find no field.
     */
    public void setEv(String name) {
        this.lastEnv = name;
        PreferenceHelper.getKvStore().putString("env", this.lastEnv);
    }

    /**
     * HttpUrl.get throws IllegalArgumentException if the resolved base URL is not a valid http or
     * https URL.
     */
    private HttpUrl getBaseHttpUrl() {
        return HttpUrl.get(getBaseUrl());
    }

}
