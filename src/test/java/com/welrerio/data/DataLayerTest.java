/*
 * Each test drives presenters and API classes over a Retrofit ApiService aimed at a JDK HttpServer
 * on loopback with a free port. The server stores each request body by path in bodies. It answers
 * with the JSON canned in replies for that path, or with 502 "bad gateway" when none is set.
 * RxJava's IO scheduler and Android's main-thread scheduler are swapped for trampoline, so each
 * chain finishes inside the call under test and assertions can follow directly. The file also
 * checks how BaseRecyclerAdapter handles footers and that FileUploadUtils passes a non-image file
 * through unchanged.
 */
package com.welrerio.data;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.welrerio.data.api.CouponService;
import com.welrerio.data.api.ProductApi;
import com.welrerio.data.api.RecordApi;
import com.welrerio.data.bean.ActivityCenterItem;
import com.welrerio.data.bean.AdapterItem;
import com.welrerio.data.bean.InfoItem;
import com.welrerio.data.bean.User;
import com.welrerio.data.contract.EventContract;
import com.welrerio.data.contract.InfoListContract;
import com.welrerio.data.mvp.BaseRecyclerAdapter;
import com.welrerio.data.presenter.CouponListPresenterImpl;
import com.welrerio.data.presenter.CouponPagePresenterImpl;
import com.welrerio.data.presenter.ListPresenter;
import com.welrerio.data.presenter.StreetListPresenter;
import com.welrerio.data.repository.ApiService;
import com.welrerio.data.util.FileUploadUtils;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules every data-layer job rests on, through real presenters, API classes and ApiService
 * against a loopback HTTP server: request bodies carry the common fields, {code,msg,data} is
 * unwrapped and pages are read, and failures reach the screen as text.
 */
public class DataLayerTest extends AppTest {

    /**
     * Canned response body per request path. Clearing it makes every request fail at the HTTP
     * level.
     */
    private final Map<String, String> replies = new HashMap<>();
    /**
     * Last request body seen per path. A later request to the same path overwrites it.
     */
    private final Map<String, String> bodies = new HashMap<>();
    private HttpServer server;
    private ApiService apiService;

    @Before
    public void setUp() throws IOException {
        // Trampoline runs work at once on the calling thread, so loadList and the other calls have
        // delivered to the view before they return. Without it the assertions would race the
        // background threads.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Stored before the reply is chosen, so requests that get a 502 are recorded too.
            bodies.put(path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String reply = replies.get(path);
            byte[] out = (reply == null ? "bad gateway" : reply).getBytes(StandardCharsets.UTF_8);
            // The length is known in advance. Paths with no reply get 502 so tests can produce an
            // HTTP-level failure.
            exchange.sendResponseHeaders(reply == null ? 502 : 200, out.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(out);
            }
        });
        server.start();
        // A plain OkHttpClient, not the app's configured client. The base URL ends with "/", which
        // Retrofit requires for relative paths.
        apiService = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    @After
    public void tearDown() {
        // stop(0) closes at once. Resetting the plugins keeps trampoline, and the error handler
        // set in the coupon test, from leaking into other tests.
        server.stop(0);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void pageIsReadAndRequestCarriesCommonFields() {
        // Session values are stored in UserInfo, and the assertions below expect them copied into
        // the request body as token, deviceId and androidType.
        User user = new User();
        user.setSid("token-1");
        UserInfo.saveUser(user);
        UserInfo.setDeviceId("device-9");
        UserInfo.setAppType("1");
        // Page 2 of size 15 with totalNum 16 holds exactly one item, since 15 items fill page 1.
        replies.put("/member/api/cms/MessagePush/list", "{\"code\":200,\"msg\":\"\",\"data\":{\"page\":2,\"pageSize\":15,"
                + "\"totalNum\":16,\"list\":[{\"_id\":\"m1\",\"title\":\"停电通知\",\"createTime\":1700000000000}]}}");
        List<List<ActivityCenterItem>> shown = new ArrayList<>();
        ListPresenter presenter = new ListPresenter(new ProductApi(apiService));
        presenter.attachView(new EventView(shown));

        presenter.loadList("type-3", 2, 15);

        // A single callback carries the list unwrapped from data.list.
        assertEquals(1, shown.size());
        assertEquals("m1", shown.get(0).get(0).getId());
        assertEquals("停电通知", shown.get(0).get(0).getTitle());
        JsonObject body = JsonParser.parseString(bodies.get("/member/api/cms/MessagePush/list")).getAsJsonObject();
        assertEquals("type-3", body.get("typeId").getAsString());
        assertEquals(2, body.get("page").getAsInt());
        assertEquals(15, body.get("pageSize").getAsInt());
        assertEquals("token-1", body.get("token").getAsString());
        assertEquals("device-9", body.get("deviceId").getAsString());
        assertEquals("1.4.5", body.get("versionName").getAsString());
        assertEquals("1", body.get("androidType").getAsString());
        // systemType is the runtime SDK level written as a string.
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), body.get("systemType").getAsString());
    }

    @Test
    public void failuresReachTheScreenAsText() {
        List<String> messages = new ArrayList<>();
        List<List<? extends InfoItem>> lists = new ArrayList<>();
        StreetListPresenter presenter = new StreetListPresenter(new RecordApi(apiService));
        presenter.attachView(new InfoListView(lists, messages));

        // a business error: the server's msg is shown
        replies.put("/member/api/cms/SubsidyPubSearchItem/query", "{\"code\":500,\"msg\":\"未查询到补贴信息\",\"data\":null}");
        presenter.searchByIdCard("110101199001011234", 1, 10);
        // an HTTP error: the default text is shown
        replies.clear();
        // replies is now empty, so the server answers 502 and the presenter falls back to the
        // load_error string.
        presenter.searchByIdCard("110101199001011234", 1, 10);

        assertEquals(2, messages.size());
        assertEquals("未查询到补贴信息", messages.get(0));
        assertEquals(BaseApplication.getInstance().getString(R.string.load_error), messages.get(1));
        // Neither failure reached showList.
        assertTrue(lists.isEmpty());
    }

    @Test
    public void aFailedCouponRequestWithNoScreenIsDropped() {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that no subscriber handles go to the RxJavaPlugins error handler. These
        // presenters have no attached view, and with no replies set both requests get 502, so an
        // empty list shows each failure was absorbed.
        RxJavaPlugins.setErrorHandler(crashes::add);
        new CouponListPresenterImpl(new CouponService(apiService)).loadCouponList(1, 10);
        new CouponPagePresenterImpl(new CouponService(apiService)).loadCouponPage(1, 10);
        // Comparing against an empty list prints any captured throwables in the failure message.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void emptyPagesShowOneFooterAndTheNextPageTakesItsPlace() {
        List<Integer> bound = new ArrayList<>();
        BaseRecyclerAdapter<AdapterItem> adapter = new BaseRecyclerAdapter<AdapterItem>() {
            protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            protected void bindItemViewHolder(int position, RecyclerView.ViewHolder holder) {
                bound.add(position);
            }
        };
        // One item, then a null page and an empty page. The count is 2, the item plus a single
        // footer, because the second empty page does not add another footer.
        adapter.appendItems(Collections.singletonList(item("a")));
        adapter.appendItems(null);
        adapter.appendItems(new ArrayList<>());
        assertEquals(2, adapter.getItemCount());

        // The next non-empty page puts item b at position 1, where the footer was, and the count
        // stays 2.
        adapter.appendItems(Collections.singletonList(item("b")));
        assertEquals(2, adapter.getItemCount());
        assertEquals("b", adapter.getItem(1).toString());
        // Binding position 1 now reaches bindItemViewHolder as an item. The null holder is passed
        // through unused by this test adapter.
        adapter.onBindViewHolder(null, 1);
        assertEquals(Collections.singletonList(1), bound);
    }

    @Test
    public void aFileThatIsNoPictureIsUploadedAsItIs() throws IOException {
        File notes = File.createTempFile("notes", ".txt");
        Files.write(notes.toPath(), "养老金".getBytes(StandardCharsets.UTF_8));
        // A text file is not compressed, and its own path comes back.
        assertEquals(notes.getPath(), FileUploadUtils.compressImageFile(BaseApplication.getInstance(), notes.getPath()));
    }

    /**
     * Type 0, with toString returning the label, so getItem results can be compared by text.
     */
    private static AdapterItem item(String text) {
        return new AdapterItem() {
            public int getAdapterType() {
                return 0;
            }

            public String toString() {
                return text;
            }
        };
    }

    /**
     * No-op view callbacks the tests do not observe. The subclasses implement the contract
     * interfaces and inherit these methods as their implementations.
     */
    private abstract static class QuietView {
        public void showLoading() {
        }

        public void showError(String errorMsg) {
        }

        public void showMessage(String message) {
        }
    }

    /**
     * Records every list handed to showMessages.
     */
    private static class EventView extends QuietView implements EventContract.View {
        private final List<List<ActivityCenterItem>> shown;

        EventView(List<List<ActivityCenterItem>> shown) {
            this.shown = shown;
        }

        @Override
        public void showMessages(List<ActivityCenterItem> events) {
            shown.add(events);
        }
    }

    /**
     * Records the lists passed to showList and the texts passed to showLoadError.
     */
    private static class InfoListView extends QuietView implements InfoListContract.InfoListView {
        private final List<List<? extends InfoItem>> lists;
        private final List<String> messages;

        InfoListView(List<List<? extends InfoItem>> lists, List<String> messages) {
            this.lists = lists;
            this.messages = messages;
        }

        @Override
        public void showList(List<? extends InfoItem> list) {
            lists.add(list);
        }

        @Override
        public void showLoadError(String s) {
            messages.add(s);
        }
    }
}
