/*
 * Stand-in for the event bus library: marks a subscriber method of Bus (one parameter, the event).
 */
package com.c.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface k
{
}
