package com.jaltelio.toutiao;
