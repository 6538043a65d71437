/*
 * Declares an empty class with no members.
 */
package com.jaltelio.toutiao.contract;

public class Contracts {
}
