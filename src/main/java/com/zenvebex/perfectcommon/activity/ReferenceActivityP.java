package com.zenvebex.perfectcommon.activity;

/**
 * ReferenceActivity variant for portrait mode.
 */
public class ReferenceActivityP extends ReferenceActivity {}
