package com.elverel.app.repo;

public class IndustryAlertRepo extends BaseRepo {
}
