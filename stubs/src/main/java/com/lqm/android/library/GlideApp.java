// Stand-in for com.lqm.android.library.GlideApp, which Glide's annotation processor would generate: a fluent request delegating to Glide.
package com.lqm.android.library;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * A request only gathers circleCrop, placeholder and error options, and into(..) passes the model
 * and these options to Glide.with(context); no other request options exist in this stub.
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static Requests with(Context context) {
        return new Requests(context);
    }

    public static final class Requests {
        private final Context context;

        Requests(Context context) {
            this.context = context;
        }

        public Request load(String url) {
            return new Request(context, url);
        }
    }

    public static final class Request {
        private final Context context;
        private final Object model;
        private RequestOptions options = new RequestOptions();

        Request(Context context, Object model) {
            this.context = context;
            this.model = model;
        }

        public Request circleCrop() {
            options = options.circleCrop();
            return this;
        }

        public Request placeholder(int resId) {
            options = options.placeholder(resId);
            return this;
        }

        public Request error(int resId) {
            options = options.error(resId);
            return this;
        }

        public void into(ImageView view) {
            Glide.with(context).load(model).apply(options).into(view);
        }
    }
}
