/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.brivora.student.model;

public class MyWorkData {
}
