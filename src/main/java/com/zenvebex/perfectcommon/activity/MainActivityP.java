/*
 * Portrait variant; it inherits all MainActivity behaviour unchanged.
 */
package com.zenvebex.perfectcommon.activity;

public class MainActivityP extends MainActivity {}
