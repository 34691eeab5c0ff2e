/*
 * Portrait variant; it inherits all NewRecipeActivity behaviour unchanged.
 */
package com.zenvebex.perfectcommon.activity;

public class NewRecipeActivityP extends NewRecipeActivity {}
