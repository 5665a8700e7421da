/*
 * Unwraps a BaseResponse into its data field inside Rx map steps, turning failures into
 * ApiException. The raw Function type lets it be passed to any stream, and the cast in apply
 * throws ClassCastException for other items.
 */
package com.welrerio.data.common.rx;

import com.welrerio.data.bean.BaseResponse;
import com.welrerio.data.common.exception.ApiException;

import io.reactivex.functions.Function;

/**
 * 数据提取器，把Data字段提取出来
 */
public class DataExtractor<T> implements Function {

    @Override
    public Object apply(Object o) throws Exception {
        return getData((BaseResponse<T>) o);
    }

    /**
     * 返回data，响应为空或errorCode不为200时抛出ApiException
     */
    public T getData(BaseResponse<T> response) {
        if (response == null) {
            // 内部错误
            throw new ApiException(0);
        }
        // 业务错误
        if(response.errorCode != 200) {
            throw new ApiException(response.errorCode, response.error);
        }
        return response.data;
    }
}
