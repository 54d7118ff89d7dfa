package com.welsafen.mobile.api.services
