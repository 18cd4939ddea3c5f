package com.valvorix.core.core_auth.data.facebook

class FacebookAuth
