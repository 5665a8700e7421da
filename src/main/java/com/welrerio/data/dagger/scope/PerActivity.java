/*
 * Declares a javax.inject scope annotation that is kept at runtime and shown in Javadoc.
 */
package com.welrerio.data.dagger.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
