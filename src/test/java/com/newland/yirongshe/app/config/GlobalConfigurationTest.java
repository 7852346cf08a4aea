/*
 * Builds the app's RxErrorHandler the way its dependency graph does, by applying
 * GlobalConfiguration's options to a GlobalConfigModule builder and handing the built module's
 * response error listener to ClientModule's factory. It then pushes Retrofit HttpExceptions
 * through that handler and checks both outcomes. A 403 must post exactly one MsgEvent of type
 * "token_error" on RxBus. A 500 must post nothing and, once the main looper runs, toast the
 * "message" field of the JSON body.
 */
package com.newland.yirongshe.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lqm.android.library.baserx.RxBus;
import com.newland.yirongshe.di.module.ClientModule;
import com.newland.yirongshe.di.module.ClientModule_ProRxErrorHandlerFactory;
import com.newland.yirongshe.di.module.GlobalConfigModule;
import com.newland.yirongshe.di.module.GlobalConfigModule_ProvideResponseErrorListenerFactory;
import com.newland.yirongshe.mvp.model.entity.MsgEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A request refused with 403 signs the seller out (MApplication listens for "token_error" on
 * RxBus); any other refusal shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalConfigurationTest {

    @Test
    public void forbiddenPostsTokenErrorOtherStatusToastsTheMessage() {
        Application app = RuntimeEnvironment.getApplication();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        // applyOptions has to fill the builder before builder.build() runs, because the handler
        // below takes its listener from the built module.
        new GlobalConfiguration().applyOptions(app, builder);
        RxErrorHandler handler = ClientModule_ProRxErrorHandlerFactory.proRxErrorHandler(new ClientModule(), app,
                GlobalConfigModule_ProvideResponseErrorListenerFactory.provideResponseErrorListener(builder.build()));
        List<MsgEvent> events = new ArrayList<>();
        // The subscription is made before any failure is raised, so every MsgEvent posted from
        // here on is collected; it is disposed at the end so it does not outlive the test.
        Disposable bus = RxBus.getInstance().toObservable(MsgEvent.class).subscribe(events::add);

        fail(handler, 403, "{\"code\":\"403\",\"message\":\"token expired\"}");
        // This is checked with no looper run, so the event must be posted during the subscribe
        // call inside fail itself.
        assertEquals(1, events.size());
        assertEquals("token_error", events.get(0).eventType);

        fail(handler, 500, "{\"code\":\"500\",\"message\":\"库存不足\"}");
        // The toast is only shown once the main looper runs, so it must be idled before the toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // The count is still one, so the 500 posted no further event.
        assertEquals(1, events.size());
        bus.dispose();
    }

    /**
     * Wraps the body in a Retrofit error Response with the given status and raises it as an
     * HttpException; ErrorHandleSubscriber hands the error to the handler, and onNext stays empty
     * because Observable.error emits no item.
     */
    private static void fail(RxErrorHandler handler, int code, String body) {
        Response<Object> response = Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body));
        Observable.error(new HttpException(response)).subscribe(new ErrorHandleSubscriber<Object>(handler) {
            @Override
            public void onNext(Object o) {
            }
        });
    }
}
