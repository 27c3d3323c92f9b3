/*
 * Annotation carrying a SaveMode for a method or type, retained at runtime so it can be read
 * reflectively.
 */
package app.storage;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.orange_box.storebox.enums.SaveMode;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface SaveWith {
	public SaveMode value();
}
