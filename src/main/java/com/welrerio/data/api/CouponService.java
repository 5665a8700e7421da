package com.welrerio.data.api;

import com.welrerio.data.bean.CouponBean;
import com.welrerio.data.bean.PageBean;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.common.rx.CallbackObserver;
import com.welrerio.data.common.rx.DataExtractor;
import com.welrerio.data.common.rx.ListExtractor;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.repository.ApiService;
import com.welrerio.data.util.RequestBodyFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 优惠券服务层
 * 负责整合优惠券相关的业务逻辑，调用 ApiService 并处理数据提取、线程调度。
 */
public class CouponService {

    private final ApiService repository;

    @Inject
    public CouponService(ApiService repository) {
        this.repository = repository;
    }

    /**
     * 分页查询优惠券列表。
     *
     * @param page      页码
     * @param pageSize  每页条数
     * @param callback  结果回调
     */
    public void getCouponPage(int page, int pageSize, ResultCallback<List<CouponBean>> callback) {
        // page and pageSize are passed through unchecked.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);

        // Every method in this class uses buildParamsRequestBody rather than buildRequestBody with a
        // number. Keep new coupon calls consistent with that.
        RequestBody body = RequestBodyFactory.buildParamsRequestBody(params);
        repository.queryCouponsForApp(body)
                .map(new DataExtractor<>())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * 根据优惠券编码查询优惠券详情。
     *
     * @param couponCode 优惠券编码
     * @param callback   结果回调
     */
    public void getCouponByCode(String couponCode, ResultCallback<CouponBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("couponCode", couponCode);

        RequestBody body = RequestBodyFactory.buildParamsRequestBody(params);
        // A single bean is expected, so no ListExtractor is applied.
        repository.getCouponByCode(body)
                .map(new DataExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * 核销优惠券。
     *
     * @param bean     优惠券实体
     * @param callback 结果回调
     */
    public void writeOffCoupon(CouponBean bean, ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // bean must be non-null; all three fields are read from it.
        params.put("couponCode", bean.getCouponCode());
        params.put("couponId", bean.getId());
        params.put("receiver", bean.getReceiver());

        RequestBody body = RequestBodyFactory.buildParamsRequestBody(params);
        repository.writeOffCoupon(body)
                .map(new DataExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * 分页查询已发放的优惠券列表。
     *
     * @param page      页码
     * @param pageSize  每页条数
     * @param callback  结果回调
     */
    public void getCouponList(int page, int pageSize, ResultCallback<PageBean<CouponBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);

        RequestBody body = RequestBodyFactory.buildParamsRequestBody(params);
        // No ListExtractor is applied, so the caller receives the whole PageBean, not just the
        // list as in getCouponPage.
        repository.querySendCouponList(body)
                .map(new DataExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

}
