// Stand-in for the PingAn electronic social-security-card SDK (hc.mhis.paic.com.essclibrary, not served by any
// registry): receives the SDK's result as a JSON string.
package hc.mhis.paic.com.essclibrary.listener;

public interface ESSCCallBack {
    void onESSCResult(String data);
}
