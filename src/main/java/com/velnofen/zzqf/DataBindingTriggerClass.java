/*
 * Declares an empty public class with no fields or methods.
 */
package com.velnofen.zzqf;

public class DataBindingTriggerClass {
}
