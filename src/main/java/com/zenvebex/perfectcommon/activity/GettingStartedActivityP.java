/*
 * Portrait variant; it inherits all GettingStartedActivity behaviour unchanged.
 */
package com.zenvebex.perfectcommon.activity;

public class GettingStartedActivityP extends GettingStartedActivity {}
