/*
 * Declares a class with no properties; instances carry no data.
 */
package com.telneria.module_training.entity.course

class Params
