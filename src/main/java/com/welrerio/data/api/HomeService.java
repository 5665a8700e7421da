/*
 * Loads home-page content and bank data from ApiService and keeps one JSON copy of the home
 * content in the key-value store. fetchHomeData maps the response through DataExtractor and then
 * filterHomeIcons, which drops an icon unless the user has a non-empty sid and is an agent. Both
 * fetch methods return unsubscribed Singles with no scheduler, so the caller chooses threads. The
 * cache, load and clear methods all share the key home_data_cache_key.
 */
package com.welrerio.data.api;

import android.text.TextUtils;

import com.welrerio.data.bean.HomeBankBean;
import com.welrerio.data.bean.HomeBean;
import com.welrerio.data.bean.HomeIconBean;
import com.welrerio.data.common.rx.DataExtractor;
import com.welrerio.data.repository.ApiService;
import com.welrerio.data.util.JsonHelper;
import com.welrerio.data.util.ListUtils;
import com.welrerio.data.util.PreferenceHelper;
import com.welrerio.data.util.RequestBodyFactory;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.UserInfo;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 首页数据服务类。
 */
public class HomeService {

    private final ApiService repository;

    @Inject
    public HomeService(ApiService repository) {
        this.repository = repository;
    }

    /**
     * 获取首页内容。
     */
    public io.reactivex.Single<HomeBean> fetchHomeData() {
        RequestBody body = RequestBodyFactory.buildRequestBody(2000109, new HashMap<>());
        return repository.getHomeContent(body).map(new DataExtractor<>())
                .map(homeBean -> filterHomeIcons((HomeBean) homeBean));
    }

    /**
     * 过滤首页图标列表，根据用户角色移除或保留特定图标。
     */
    private static HomeBean filterHomeIcons(HomeBean homeBean) throws Exception {
        // Users with a non-empty sid who are agents keep every icon; everyone else loses one HXYHQ
        // entry. UserInfo.getUser() is dereferenced, so it must not be null.
        if (StringUtils.isNotEmpty(UserInfo.getUser().getSid()) && UserInfo.getUser().isAgent()) {
            return homeBean;
        }
        List<HomeIconBean> iconBeans = homeBean.getIcons();
        if (ListUtils.isNotEmpty(iconBeans)) {
            // Scans from the end and returns at the first match, so only the last HXYHQ icon is
            // removed from the list getIcons returns, e.g. [A, HXYHQ, B, HXYHQ] becomes [A, HXYHQ,
            // B].
            for (int i = iconBeans.size() - 1; i >= 0; i--) {
                if ("HXYHQ".equals(iconBeans.get(i).getJumpKey())) {
                    iconBeans.remove(i);
                    return homeBean;
                }
            }
        }
        return homeBean;
    }

    /**
     * 获取首页银行数据。
     */
    public io.reactivex.Single<HomeBankBean> fetchHomeBank() {
        RequestBody body = RequestBodyFactory.buildRequestBody(0, new HashMap<>());
        return repository.queryBankChannelsV3(body).map(new DataExtractor());
    }

    /**
     * 缓存首页数据到本地存储。
     */
    public void cacheHomeData(HomeBean homeBean) {
        // A null bean is ignored, leaving any earlier cache entry unchanged.
        if (homeBean != null) {
            PreferenceHelper.getKvStore().putString("home_data_cache_key",
                    JsonHelper.getGson().toJson(homeBean));
        }
    }

    /**
     * 从本地存储加载缓存的首页数据。
     */
    public HomeBean loadCachedHomeData() {
        try {
            String cachedData = PreferenceHelper.getKvStore()
                    .getString("home_data_cache_key", "");
            // An empty string is both the default for a missing key and what clearHomeCache
            // writes, so either case returns null.
            if (!TextUtils.isEmpty(cachedData)) {
                return JsonHelper.getGson().fromJson(cachedData, HomeBean.class);
            }
        } catch (Exception e) {
            // Malformed JSON is logged and treated like a missing cache, so null is returned.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 清除首页缓存数据。
     */
    public static void clearHomeCache() {
        // Overwrites with an empty string instead of removing the key; loadCachedHomeData reads
        // that as no cache.
        PreferenceHelper.getKvStore().putString("home_data_cache_key", "");
    }

}
