/*
 * Portrait variant; it inherits all CabinetActivity behaviour unchanged.
 */
package com.zenvebex.perfectcommon.activity;

public class CabinetActivityP extends CabinetActivity {}
