/*
 * Scope annotation: bindings marked with it keep one instance per component carrying it.
 */
package com.zenvara.tennis.di.scopes;

import javax.inject.Scope;

@Scope
public @interface UserScope {
}
