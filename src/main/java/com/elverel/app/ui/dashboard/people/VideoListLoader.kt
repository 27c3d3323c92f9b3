/*
 * Runs one video fetch: it sends Loading, then collects the repository flow with
 * VideoListCollector, which reports on the same channel.
 */
package com.elverel.app.ui.dashboard.people

import app.db.migration.Resource

class VideoListLoader(private val viewModel: PeopleViewModel,private val map: HashMap<String, String>) {

    suspend fun load(){
        try {
            viewModel.videoChannel.send(Resource.Loading())
            val videoList = viewModel.peopleRepo.getPeopleVideoList(map)
            videoList.collect(VideoListCollector(viewModel))
        }catch (e:Exception){
            // A thrown exception follows Loading with an Error holding its message.
            e.printStackTrace()
            viewModel.videoChannel.send(Resource.Error(e.message.toString()))


        }
    }

}
