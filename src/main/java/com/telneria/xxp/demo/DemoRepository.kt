/*
 * Exposes DemoApi's single request three ways: as a cold Flow that runs on the IO dispatcher, and
 * as two plain suspend calls.
 */
package com.telneria.xxp.demo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DemoRepository(private val _demoApi: DemoApi) {

    /**
     * The request runs only when the flow is collected, once per collector, and flowOn moves that
     * emit onto IO.
     */
    suspend fun getUser(user:String):Flow<DataLogin> = flow {
           emit(_demoApi.getUser(user))
    }.flowOn(Dispatchers.IO)


      /**
       * Both suspend variants run on the caller's dispatcher.
       */
      suspend fun getUserlaunch(user:String):DataLogin = _demoApi.getUser(user)

      suspend fun getUserEmit(user:String):DataLogin = _demoApi.getUser(user)

}
