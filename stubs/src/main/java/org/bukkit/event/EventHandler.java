// Stand-in for the Bukkit API: marks a listener method that takes one event; ignoreCancelled skips a cancelled one.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {

	boolean ignoreCancelled() default false;
}
