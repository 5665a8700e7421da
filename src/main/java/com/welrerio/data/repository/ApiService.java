/*
 * Declares the app's HTTP contract with the member backend as Retrofit method stubs. Every call
 * POSTs a body the caller builds and yields a Single that emits either one decoded BaseResponse or
 * one error. RetrofitManager turns the interface into a live proxy bound to the configured base
 * URL and a shared OkHttpClient, so this interface holds no state and needs no call order. The
 * response generic alone decides how Gson maps each JSON reply: PageBean for paged lists, a bean
 * for single objects, and Object where the reply is left untyped.
 */
package com.welrerio.data.repository;

import com.welrerio.data.bean.ActiveInfo;
import com.welrerio.data.bean.ActivityCenterItem;
import com.welrerio.data.bean.ItemCount;
import com.welrerio.data.bean.VerifyBean;
import com.welrerio.data.bean.AddressItem;
import com.welrerio.data.bean.AreaSummary;
import com.welrerio.data.bean.ProjectBean;
import com.welrerio.data.bean.InfoItem;
import com.welrerio.data.bean.SubsidyItemBean;
import com.welrerio.data.bean.AreaItem;
import com.welrerio.data.bean.SubsidyPolicyBean;
import com.welrerio.data.bean.SubsidyRecordBean;
import com.welrerio.data.bean.BirthAddressBean;
import com.welrerio.data.bean.IdentifiableItem;
import com.welrerio.data.bean.User;
import com.welrerio.data.bean.CodeResult;
import com.welrerio.data.bean.FaceVerifyBean;
import com.welrerio.data.bean.VersionInfo;
import com.welrerio.data.bean.ApplyRecordBean;
import com.welrerio.data.bean.BankDepositBean;
import com.welrerio.data.bean.BankInSureBean;
import com.welrerio.data.bean.BankInfoBean;
import com.welrerio.data.bean.BankLoanBean;
import com.welrerio.data.bean.BankMoneyBean;
import com.welrerio.data.bean.BankChannel;
import com.welrerio.data.bean.BaseResponse;
import com.welrerio.data.bean.PageBean;
import com.welrerio.data.bean.ReqStatusBean;
import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.CouponBean;
import com.welrerio.data.bean.BirthAddressListBean;
import com.welrerio.data.bean.Area;
import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.bean.HomeBankBean;
import com.welrerio.data.bean.HomeBean;

import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds the implementation at runtime from these annotations and validates a method when
 * it is first invoked, so a malformed declaration fails then rather than at compile time. Paths
 * starting with a slash resolve from the host root and drop any path on the base URL. The two
 * paths written without one resolve relative to the base URL's path. The BankProduct appShowListV2
 * endpoint is declared twice with different page item types, so the same JSON is read through
 * whichever bean the chosen method names.
 */
public interface ApiService {
    /**
     * A RequestBody parameter passes through without a converter, so its media type and
     * serialization are fixed where the caller creates it. Calling this only builds a cold Single:
     * the request goes out on subscribe, and each new subscription sends another request.
     */
    @POST("/member/api/account/Member/login")
    Single<BaseResponse<User>> login(@Body RequestBody requestBody);

    /**
     * Typed as Object, so Gson decodes the data into generic maps, lists, strings, doubles or
     * booleans, and callers must read any fields from those structures.
     */
    @POST("/member/api/account/Member/cancellation")
    Single<BaseResponse<Object>> cancelAccount(@Body RequestBody requestBody);

    /**
     * An HTTP status outside 2xx arrives as an HttpException on the error path instead of as a
     * BaseResponse, so the server's own reply inside the wrapper is seen only on 2xx responses.
     */
    @POST("/member/api/common/Sms/sendCode")
    Single<BaseResponse<CodeResult>> sendSmsCode(@Body RequestBody requestBody);

    @POST("/member/api/common/ClientVersion/getVersion")
    Single<BaseResponse<VersionInfo>> getClientVersion(@Body RequestBody requestBody);

    /**
     * The three advertisement queries share one result type and differ only in endpoint, so the
     * same page-of-AdvInfo handling serves pop, bottom and open ads.
     */
    @POST("/member/api/cms/Advertisement/pop")
    Single<BaseResponse<PageBean<AdvInfo>>> queryPopAds(@Body RequestBody requestBody);
    @POST("/member/api/cms/Advertisement/bottom")
    Single<BaseResponse<PageBean<AdvInfo>>> queryBottomAds(@Body RequestBody requestBody);
    @POST("/member/api/cms/Advertisement/open")
    Single<BaseResponse<PageBean<AdvInfo>>> queryOpenAds(@Body RequestBody requestBody);


    /**
     * Unlike getAliBodyToken and checkAliBodyResult, which decode into FaceVerifyBean, this reply
     * is read into VerifyBean.
     */
    @POST("/member/api/common/AliBody/checkNeedSeurvivalVerify")
    Single<BaseResponse<VerifyBean>> checkNeedVerify(@Body RequestBody requestBody);

    @POST("/member/api/account/Member/logout")
    Single<BaseResponse<Object>> logout(@Body RequestBody requestBody);

    /**
     * Returns the same page-of-CouponBean shape as queryCouponsForApp, so results from either
     * endpoint fit the same coupon handling.
     */
    @POST("/member/api/activity/Coupon/querySendListForApp")
    Single<BaseResponse<PageBean<CouponBean>>> querySendCouponList(@Body RequestBody requestBody);



    /**
     * Decodes into the same User type as login and setBirthAddress.
     */
    @POST("/member/api/account/Member/profile")
    Single<BaseResponse<User>> getProfile(@Body RequestBody requestBody);

    /**
     * This endpoint and the next decode into BirthAddressBean. A key missing from either reply
     * leaves its field at the Java default (null, 0 or false), because Gson skips absent keys
     * rather than failing.
     */
    @POST("/member/api/cms/PolicyInfo/queryTitleV2")
    Single<BaseResponse<BirthAddressBean>> queryPolicyTitles(@Body RequestBody requestBody);

    @POST("/member/api/cms/SubsidyPubRecord/queryTitleV2")
    Single<BaseResponse<BirthAddressBean>> queryPubRecordTitles(@Body RequestBody requestBody);


    @POST("/member/api/account/Member/verify")
    Single<BaseResponse<Object>> verifyMember(@Body RequestBody requestBody);


    /**
     * A single BankInfoBean is expected here, not a page, so a reply whose data is a list makes
     * Gson fail, and the Single emits that parse error.
     */
    @POST("/member/api/account/Member/bankInfo")
    Single<BaseResponse<BankInfoBean>> getBankInfo(@Body RequestBody requestBody);

    @POST("/member/api/common/GrpcReq/authByApp")
    Single<BaseResponse<Object>> authGrpcByApp(@Body RequestBody requestBody);

    ///member/api/common/Area/query
    @POST("/member/api/common/Area/query")
    Single<BaseResponse<PageBean<AddressInfo>>> queryAreas(@Body RequestBody requestBody);

    ///member/api/cms/NewsColumn/query
    @POST("/member/api/cms/NewsColumn/query")
    Single<BaseResponse<PageBean<AreaSummary>>> queryNewsColumns(@Body RequestBody requestBody);


    ///member/api/cms/News/listV2
    @POST("/member/api/cms/News/listV2")
    Single<BaseResponse<PageBean<AddressItem>>> queryNewsList(@Body RequestBody requestBody);


    ///member/api/account/Member/setBirthAddress
    @POST("/member/api/account/Member/setBirthAddress")
    Single<BaseResponse<User>> setBirthAddress(@Body RequestBody requestBody);

    ///member/api/cms/MessagePushType/query
    @POST("/member/api/cms/MessagePushType/query")
    Single<BaseResponse<PageBean<ItemCount>>> queryMessagePushTypes(@Body RequestBody requestBody);

    ///member/api/cms/MessagePush/list
    @POST("/member/api/cms/MessagePush/list")
    Single<BaseResponse<PageBean<ActivityCenterItem>>> queryMessagePushes(@Body RequestBody requestBody);

    ///member/api/cms/HomeContent/getContentV2
    @POST("/member/api/cms/HomeContent/getContentV2")
    Single<BaseResponse<HomeBean>> getHomeContent(@Body RequestBody requestBody);

    ///member/api/bank/BankChannel/appShowListV3
    @POST("/member/api/bank/BankChannel/appShowListV3")
    Single<BaseResponse<HomeBankBean>> queryBankChannelsV3(@Body RequestBody requestBody);

    ///member/api/account/Member/changePhone
    @POST("/member/api/account/Member/changePhone")
    Single<BaseResponse<Object>> changePhone(@Body RequestBody requestBody);

    ///member/api/common/Area/getDefaultArea
    @POST("/member/api/common/Area/getDefaultArea")
    Single<BaseResponse<AddressInfo>> getDefaultArea(@Body RequestBody requestBody);


    ///member/api/activity/Coupon/queryCouponForApp
    @POST("/member/api/activity/Coupon/queryCouponForApp")
    Single<BaseResponse<PageBean<CouponBean>>> queryCouponsForApp(@Body RequestBody requestBody);


    @Multipart
    @POST("/member/api/file/FileItem/upload_byteIn")
    Single<BaseResponse<PageBean<IdentifiableItem>>> uploadFile(@Part List<MultipartBody.Part> partList);


    /**
     * The reply is read into ProjectBean, the same type used for the page items of
     * queryGovPublishColumns.
     */
    @POST("/member/api/common/Device/save")
    Single<BaseResponse<ProjectBean>> saveDevice(@Body RequestBody requestBody);

    ///member/api/activity/Coupon/getCouponByCode
    @POST("/member/api/activity/Coupon/getCouponByCode")
    Single<BaseResponse<CouponBean>> getCouponByCode(@Body RequestBody requestBody);
    ///member/api/activity/Coupon/writeOffCoupon
    @POST("/member/api/activity/Coupon/writeOffCoupon")
    Single<BaseResponse<Object>> writeOffCoupon(@Body RequestBody requestBody);



    ///member/api/bank/BankProduct/appShowListV2
    @POST("/member/api/bank/BankProduct/appShowListV2")
    Single<BaseResponse<PageBean<BankChannel>>> queryBankProducts(@Body RequestBody requestBody);

    ///member/api/bank/BankProductReq/submitReq
    @POST("/member/api/bank/BankProductReq/submitReq")
    Single<BaseResponse<Object>> submitBankProductReq(@Body RequestBody requestBody);
    ///member/api/bank/BankChannel/appShowListV2
    @POST("/member/api/bank/BankChannel/appShowListV2")
    Single<BaseResponse<PageBean<BankChannel>>> queryBankChannels(@Body RequestBody requestBody);
    ///member/api/bank/BankProductReq/queryReqLogByMemberV2
    @POST("/member/api/bank/BankProductReq/queryReqLogByMemberV2")
    Single<BaseResponse<PageBean<ApplyRecordBean>>> queryBankProductReqLog(@Body RequestBody requestBody);

    ///member/api/bank/BankProductPVLog/save
    @POST("/member/api/bank/BankProductPVLog/save")
    Single<BaseResponse<Object>> saveBankProductPv(@Body RequestBody requestBody);


    @POST("/member/api/common/Lezhi/getLoginUrl")
    Single<BaseResponse<ActiveInfo>> getLezhiLoginUrl(@Body RequestBody requestBody);

    /**
     * Page items decode into Area, while queryAreas returns AddressInfo pages and queryAreaColumn
     * returns BirthAddressListBean. The three area-related replies therefore need separate
     * handling.
     */
    @POST("/member/api/cms/GovPublish/queryByApp")
    Single<BaseResponse<PageBean<Area>>> queryGovPublishes(@Body RequestBody requestBody);


    @POST("/member/api/cms/GovPublishColumn/queryAreaColumnByApp")
    Single<BaseResponse<BirthAddressListBean>> queryAreaColumn(@Body RequestBody requestBody);


    @POST("/member/api/cms/GovPublishColumn/queryByApp")
    Single<BaseResponse<PageBean<ProjectBean>>> queryGovPublishColumns(@Body RequestBody requestBody);

    /**
     * Decodes into AddressItem pages, the same item type as queryNewsList. Fields present in only
     * one of the two reply shapes stay at their Java defaults for the other.
     */
    @POST("/member/api/cms/BankFinancePolicy/queryByApp")
    Single<BaseResponse<PageBean<AddressItem>>> queryBankFinancePolicies(@Body RequestBody requestBody);

    ///member/api/bank/BankProduct/appShowListV2
    @POST("/member/api/bank/BankProduct/appShowListV2")
    Single<BaseResponse<PageBean<BankLoanBean>>> queryBankProductsForApp(@Body RequestBody requestBody);

    ///member/api/bank/BankProductCk/appShowList
    @POST("/member/api/bank/BankProductCk/appShowList")
    Single<BaseResponse<PageBean<BankDepositBean>>> queryBankCkProducts(@Body RequestBody requestBody);
    ///member/api/bank/BankProductBx/appShowList
    @POST("/member/api/bank/BankProductBx/appShowList")
    Single<BaseResponse<PageBean<BankInSureBean>>> queryBankBxProducts(@Body RequestBody requestBody);
    ///member/api/bank/BankProductLc/appShowList
    @POST("/member/api/bank/BankProductLc/appShowList")
    Single<BaseResponse<PageBean<BankMoneyBean>>> queryBankLcProducts(@Body RequestBody requestBody);

    ///member/api/cms/SubsidyPubRecord/addPv
    @POST("/member/api/cms/SubsidyPubRecord/addPv")
    Single<BaseResponse<Object>> addSubsidyRecordPv(@Body RequestBody requestBody);
    ///member/api/cms/PolicyInfo/addPv
    @POST("/member/api/cms/PolicyInfo/addPv")
    Single<BaseResponse<Object>> addPolicyPv(@Body RequestBody requestBody);
    ///member/api/cms/GovPublish/addPv
    @POST("/member/api/cms/GovPublish/addPv")
    Single<BaseResponse<Object>> addGovPublishPv(@Body RequestBody requestBody);

    ///member/api/cms/SubsidyPubSearch/addPv
    @POST("/member/api/cms/SubsidyPubSearch/addPv")
    Single<BaseResponse<Object>> addSubsidySearchPv(@Body RequestBody requestBody);

    ///member/api/log/AppInfoLog/saveAppInfoLog
    @POST("member/api/log/AppInfoLog/saveAppInfoLog")
    Single<BaseResponse<Object>> saveAppInfoLog(@Body RequestBody requestBody);


    /**
     * Subsidy request logs decode into SubsidyRecordBean, while bank product request logs use
     * ApplyRecordBean, so the two histories are not interchangeable.
     */
    @POST("/member/api/cms/SubsidyReq/queryReqLogByMember")
    Single<BaseResponse<PageBean<SubsidyRecordBean>>> querySubsidyReqLog(@Body RequestBody requestBody);


    /**
     * This method and checkAliBodyResult share FaceVerifyBean, so that bean carries the fields of
     * both replies. Keys absent from one reply leave their fields at Java defaults.
     */
    @POST("/member/api/common/AliBody/getToken")
    Single<BaseResponse<FaceVerifyBean>> getAliBodyToken(@Body RequestBody requestBody);
    /**
     * Each subscription posts a fresh check, so re-subscribing after an error repeats the request
     * instead of replaying the earlier result.
     */
    @POST("/member/api/common/AliBody/checkResult")
    Single<BaseResponse<FaceVerifyBean>> checkAliBodyResult(@Body RequestBody requestBody);

    ///member/api/cms/SubsidyPubSearchItem/query
    @POST("/member/api/cms/SubsidyPubSearchItem/query")
    Single<BaseResponse<PageBean<InfoItem>>> querySearchItems(@Body RequestBody requestBody);

    ///member/api/cms/SubsidyPubItem/getPubItemList
    @POST("/member/api/cms/SubsidyPubItem/getPubItemList")
    Single<BaseResponse<PageBean<InfoItem>>> getPubItemList(@Body RequestBody requestBody);

    ///member/api/account/SocialSecurityActive/save
    @POST("/member/api/account/SocialSecurityActive/save")
    Single<BaseResponse<Object>> saveSocialSecurityActive(@Body RequestBody requestBody);


    ///member/api/cms/SubsidyReq/checkCanReqV2
    @POST("/member/api/cms/SubsidyReq/checkCanReqV2")
    Single<BaseResponse<ReqStatusBean>> checkCanRequest(@Body RequestBody requestBody);


    ///member/api/cms/SubsidyReq/save
    @POST("/member/api/cms/SubsidyReq/save")
    Single<BaseResponse<Object>> saveSubsidyReq(@Body RequestBody requestBody);

    ///member/api/cms/PolicyInfo/queryV2
    @POST("/member/api/cms/PolicyInfo/queryV2")
    Single<BaseResponse<PageBean<SubsidyPolicyBean>>> queryPolicyInfo(@Body RequestBody requestBody);


    ///member/api/cms/SubsidyProject/queryBySubsidyReq
    @POST("/member/api/cms/SubsidyProject/queryBySubsidyReq")
    Single<BaseResponse<PageBean<SubsidyItemBean>>> queryProjectsBySubsidyReq(@Body RequestBody requestBody);


    ///member/api/cms/SubsidyPubRecord/queryListByApp
    @POST("member/api/cms/SubsidyPubRecord/queryListByApp")
    Single<BaseResponse<PageBean<AreaItem>>> queryPubRecordList(@Body RequestBody requestBody);
}
