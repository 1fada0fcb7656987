package com.telneria.core.ui.enterprise.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RecruitHomeMainActivity$$ARouter$$Autowired`: ISyringe {

     private  lateinit var serializationService: SerializationService

     override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		var substitute = target as RecruitHomeMainActivity
		substitute.position = substitute.intent.getIntExtra("page_position", substitute.position)
     	
	}
}
