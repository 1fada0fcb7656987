/*
 * Wraps a DemoRepository that it receives through its constructor as a private property.
 */
package com.telneria.xxp.demo.domain

import com.telneria.xxp.demo.DemoRepository

class DemoUserCase(private val demoRepository: DemoRepository) {
}
