/*
 * Declares an empty final class with no members.
 */
package com.app.text.blood.pressure.check;

public final class Placeholder 
{
}
