package com.valvorix.core.core_auth.presentation.google

class GoogleAuth
