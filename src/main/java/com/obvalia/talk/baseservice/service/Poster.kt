package com.obvalia.talk.baseservice.service

/**
 * One advertised poster handed out by AdvertiseService: its text, image and the route it opens.
 */
class Poster(val title: String?, val desc: String?, val route: String?, val imageUrl: String?)
