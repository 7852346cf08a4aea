// Stand-in for RongCloud IMKit's io.rong.imkit.model.ConversationProviderTag (which conversation type a
// conversation-list provider shows).
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface ConversationProviderTag {
    String conversationType();

    int portraitPosition() default 1;
}
