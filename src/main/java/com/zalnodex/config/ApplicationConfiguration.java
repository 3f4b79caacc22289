/*
 * Declares an empty configuration class with no fields or methods.
 */
package com.zalnodex.config;

public class ApplicationConfiguration 
{
}
