/*
 * Maps a template's type to the view class and list index recorded in ContainerType. It creates
 * item views by reflection and filters out templates that no view can render.
 */
package com.qihoo360.videosdk.view;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo360.videosdk.template.BaseTemplate;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.List;

public class ContainerFactory {

    /**
     * 视图种类数目
     */
    public static int count() {
        return ContainerType.values().length;
    }

    /**
     * 获取index
     */
    public static int getIndex(BaseTemplate template) {
        // Returns 0 for a null template or an unmapped type, which is also CT9's index; e.g. type
        // 1221 gives 1, type 9999 gives 0.
        if (template != null) {
            Integer index = ContainerType.indexes.get(template.type);
            if (index != null) {
                return index;
            }
        }
        return 0;
    }

    /**
     * 根据模板类型来创建相应的视图
     */
    public static BaseTemplateView createView(Context context, BaseTemplate template) {
        if (template == null) {
            return null;
        }

        String viewClass = ContainerType.containerClasses.get(template.type);
        if (!TextUtils.isEmpty(viewClass)) {
            try {
                // The named class needs a public (Context, BaseTemplate) constructor; any failure
                // in lookup, construction or the cast is caught and returns null.
                Class<?> clazz = Class.forName(viewClass);
                Constructor<?> ctor = clazz.getConstructor(Context.class, BaseTemplate.class);
                return (BaseTemplateView) ctor.newInstance(context, template);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 移除不支持的模板
     */
    public static void removeUnsupported(List templates) {
        // The list must support Iterator.remove. Null entries are kept, and a non-BaseTemplate
        // element throws ClassCastException.
        if (templates != null && templates.size() > 0) {
            Iterator it = templates.iterator();
            while (it.hasNext()) {
                BaseTemplate tpl = (BaseTemplate) it.next();
                if (tpl != null
                        && TextUtils.isEmpty(ContainerType.containerClasses.get(tpl.type))) {
                    it.remove();
                }
            }
        }
    }
}
