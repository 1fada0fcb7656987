/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.telneria.module_training.entity

class Params
