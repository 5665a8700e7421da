// Stand-in for the PingAn electronic social-security-card SDK (essclib.pingan.ai.request.biap, not served by any
// registry): the address of the card service's entry page, from the base address given to EsscSDK.init.
package essclib.pingan.ai.request.biap;

public class Biap {
    private static final Biap INSTANCE = new Biap();

    private String mainUrl;

    private Biap() {
    }

    public static Biap getInstance() {
        return INSTANCE;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }
}
