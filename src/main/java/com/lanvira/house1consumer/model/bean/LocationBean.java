/*
 * Declares an empty type with no fields, methods or constructors.
 */
package com.lanvira.house1consumer.model.bean;

public class LocationBean {
}
