/*
 * Decodes a response body into the BaseRespose type Retrofit asks for. It returns the response
 * only when code is 0 and otherwise throws. Unparseable JSON becomes DataFormatException, code
 * 10000 TokenException, and any other code ServerException carrying the server's msg.
 */
package com.fendato.ddnursing.http;

import com.google.gson.Gson;
import com.jaydenxiao.common.basebean.BaseRespose;
import com.jaydenxiao.common.baserx.DataFormatException;
import com.jaydenxiao.common.baserx.ServerException;
import com.jaydenxiao.common.baserx.TokenException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * des:解析返回数据，按 code 区分成功、token 失效与服务端错误
 */

public class GsonResponseBodyConverter implements Converter<ResponseBody, BaseRespose> {
    private final Gson gson;
    /**
     * The target type, including its generic data type, which Gson uses to build the bean inside
     * BaseRespose.
     */
    private final Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }
    @Override
    public BaseRespose convert(ResponseBody value) throws IOException {
        // string() reads and consumes the whole body, so the text is kept here for parsing.
        String response = value.string();
        BaseRespose httpResult;
        try {
            httpResult = gson.fromJson(response, type);
        } catch (Exception e) {
            throw new DataFormatException("数据格式错误");
        }
        if (httpResult.getCode() == 0) {
            return httpResult;
        }else if (httpResult.getCode() == 10000) {
            throw new TokenException(httpResult.getMsg());
        } else {
            throw new ServerException(httpResult.getMsg());
        }
    }
}
