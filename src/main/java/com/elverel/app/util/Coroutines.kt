/*
 * Launches suspend work on the IO or main dispatcher. Jobs from launchIo and launchMain are
 * counted, so hasPendingTasks reports whether any are unfinished. launchIoWithLifecycle is not
 * counted and is cancelled with its view model.
 */
package com.elverel.app.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object Coroutines {
  fun launchIo(work: suspend (() -> Unit)): Job {
    // Each call builds a new scope, so the job is bound to no lifecycle and runs until it finishes
    // or is cancelled.
    return track(CoroutineScope(Dispatchers.IO).launch {
      work()
    })
  }

  fun launchIoWithLifecycle(viewModel: ViewModel, work: suspend (() -> Unit)) {
    viewModel
      .viewModelScope
      .launch(Dispatchers.IO) {
        work()
      }
  }

  fun launchMain(work: suspend (() -> Unit)): Job {

    return track(CoroutineScope(Dispatchers.Main).launch {
      work()
    })
  }

  private val running = java.util.concurrent.atomic.AtomicInteger()

  // Counts the jobs launched here until each completes; the splash screen stays while any runs.
  private fun track(job: Job): Job {
    running.incrementAndGet()
    job.invokeOnCompletion { running.decrementAndGet() }
    return job
  }

  fun hasPendingTasks(): Boolean = running.get() > 0
}
