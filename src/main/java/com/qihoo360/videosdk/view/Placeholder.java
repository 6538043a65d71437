/*
 * Empty class with no fields or methods.
 */
package com.qihoo360.videosdk.view;

public class Placeholder {
}
