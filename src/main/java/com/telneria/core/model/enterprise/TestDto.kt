/*
 * Binds RecruitBaseModel's type parameter to TestModel without adding members.
 */
package com.telneria.core.model.enterprise

import com.telneria.core.base.model.RecruitBaseModel

class TestDto: RecruitBaseModel<TestModel>()
