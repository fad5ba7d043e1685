/*
 * Declares an empty final class with no fields or methods.
 */
package com.galmetra.boxingroundintervaltimer;

public final class Placeholder {
}
