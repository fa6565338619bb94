/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package it.Alrorex.eu;

public class Commands {
	
}
