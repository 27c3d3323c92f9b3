package com.elverel.app.repo;

public class PeopleRepo extends BaseRepo {
}
