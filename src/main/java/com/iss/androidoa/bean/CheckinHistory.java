/*
 * Empty class: declares no fields or methods, only the implicit constructor.
 */
package com.iss.androidoa.bean;

public class CheckinHistory {
}
