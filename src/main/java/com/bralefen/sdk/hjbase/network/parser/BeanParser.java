package com.bralefen.sdk.hjbase.network.parser;

import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;

/**
 * Parses an envelope reply {errno, errmsg, ..., data} into a BaseBean subclass, the way
 * ModelRequest does; null when the text is not such a reply.
 */
public class BeanParser<T extends BaseBean> {

    /**
     * Delegates to ModelRequest.parseBaseBean, so a bean parsed here matches one parsed from a
     * request.
     */
    public T parse(String json, Class<T> clz) {
        return ModelRequest.parseBaseBean(json, clz);
    }
}
