/*
 * Reuses ModelBazarList's shape: a status, a message and a list of number strings.
 */
package com.dalrizo.dalrizo.models;

public class ModelSpDpNumber extends ModelBazarList {
}
