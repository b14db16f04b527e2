// Stand-in for Realm's io.realm.annotations.RealmModule (Realm's native library does not load on a
// desktop JVM): the classes listed here are the ones a configuration built with the module knows by
// name (DynamicRealm, RealmSchema).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    Class<?>[] classes() default {};
}
