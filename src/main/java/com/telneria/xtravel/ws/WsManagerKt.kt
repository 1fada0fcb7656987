package com.telneria.xtravel.ws
